/*
 * Declares no fields or methods beyond a public no-argument constructor.
 */
package app.search;

/**
 * 空标记
 */
public class EmptyMarker {

  public EmptyMarker() {
  }
}
