// Stand-in for Fresco's SimpleDraweeView: an ImageView that remembers the image URI it is given
// and shows a placeholder colour; it loads nothing.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;

public class SimpleDraweeView extends ImageView {
    public static PipelineDraweeControllerBuilderSupplier controllerSupplier;
    public String uri;
    public AbstractDraweeController controller;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) setImageDrawable(new ColorDrawable(0xFFDDDDDD));
    }

    public static void initialize(PipelineDraweeControllerBuilderSupplier supplier) {
        controllerSupplier = supplier;
    }

    /**
     * Only stores the string, while Fresco's view starts loading the image from it.
     */
    public void setImageURI(String uri) {
        this.uri = uri;
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    public void setController(AbstractDraweeController controller) {
        this.controller = controller;
        if (controller != null && controller.request != null) setImageURI(controller.request.uri);
    }
}
