#!/bin/bash
# Unpacks the AARs that Maven fetched into target/deps: their classes go to target/classes,
# their resources (with the fixes that aapt 1 needs) to aapt, which makes every R class and
# the resource package that Robolectric loads.
set -e
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES=()
PKGS=()
for aar in "$T"/deps/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out="$T/classes"
    case "$name" in monitor-*) out="$T/test-classes";; esac
    case "$name" in refresh-layout-kernel-*)
      java -jar "$T"/tools/jarjar-*.jar process "$B/build/jetify.rules" "$dir/classes.jar" "$dir/jetified.jar"
      mv "$dir/jetified.jar" "$dir/classes.jar";;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name 'values*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  case "$name" in monitor-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
