/*
 * Binds the result screen's views into fields of a ResultAcitvity and releases them again. The
 * constructor looks up each view by id under the given root view and assigns it straight to the
 * activity, so it must run after that layout is in place. unbind nulls the same fields and may run
 * only once per binding.
 */
package com.Dranovel.Cleaner.screen.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;
import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class ResultAcitvity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It is set to null by unbind, and that is how a second
     * unbind call is detected.
     */
    public ResultAcitvity target;

    public ResultAcitvity_ViewBinding(ResultAcitvity resultAcitvity, View view) {
        this.target = resultAcitvity;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and puts the quoted field text into the error message.
        resultAcitvity.imBack = Utils.findRequiredViewAsType(view, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        resultAcitvity.imCongratulation = Utils.findRequiredViewAsType(view, R.id.img_congratulations, "field 'imCongratulation'", LottieAnimationView.class);
        resultAcitvity.imgDone = Utils.findRequiredViewAsType(view, R.id.imgDone, "field 'imgDone'", LottieAnimationView.class);
        // These four are stored as plain View, so they get no cast and no type check, only the
        // presence check.
        resultAcitvity.llBackground = Utils.findRequiredView(view, R.id.ll_background, "field 'llBackground'");
        resultAcitvity.llDone = Utils.findRequiredView(view, R.id.ll_done, "field 'llDone'");
        resultAcitvity.llMainResut = Utils.findRequiredView(view, R.id.ll_main_result, "field 'llMainResut'");
        resultAcitvity.llToolbar = Utils.findRequiredView(view, R.id.layout_padding, "field 'llToolbar'");
        resultAcitvity.rcvFunctionSuggest = Utils.findRequiredViewAsType(view, R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'", RecyclerView.class);
        resultAcitvity.scvInfor = Utils.findRequiredViewAsType(view, R.id.ll_infor, "field 'scvInfor'", NestedScrollView.class);
        resultAcitvity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        resultAcitvity.tvToolbar = Utils.findRequiredViewAsType(view, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    }

    public void unbind() {
        ResultAcitvity resultAcitvity = this.target;
        if (resultAcitvity != null) {
            resultAcitvity.imBack = null;
            resultAcitvity.imCongratulation = null;
            resultAcitvity.imgDone = null;
            resultAcitvity.llBackground = null;
            resultAcitvity.llDone = null;
            resultAcitvity.llMainResut = null;
            resultAcitvity.llToolbar = null;
            resultAcitvity.rcvFunctionSuggest = null;
            resultAcitvity.scvInfor = null;
            resultAcitvity.tvTitle = null;
            resultAcitvity.tvToolbar = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, that is, on a repeated unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
