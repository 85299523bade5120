/*
 * Fragment counterpart of BaseActivity's status-bar handling: once the view exists, it pads the
 * optional layout_padding view by the status bar height and makes the status bar transparent.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.Dranovel.Cleaner.R;

import support.utils.AppUtils;

public class BaseFragment extends Fragment {
    public View paddingView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        paddingView = view.findViewById(R.id.layout_padding);
        if (paddingView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (AppUtils.getStatusBarHeight(getActivity()) > 0) {
                    // Sets the left, right and bottom padding to 0, so a 63 px status bar yields
                    // padding (0, 63, 0, 0).
                    paddingView.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
                }
            }
            AppUtils.setTransparentStatusBar(getActivity());
        }
    }
}
