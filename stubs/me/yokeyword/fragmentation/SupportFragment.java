// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx), which no public registry
// serves: an androidx Fragment with the host activity in _mActivity, back-press hook, pop and hideSoftInput.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    /** Return true when the fragment consumed the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Pops the top entry of the back stack this fragment lives in. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void hideSoftInput() {
        if (_mActivity == null) {
            return;
        }
        View focus = getView() != null ? getView().findFocus() : null;
        if (focus == null) {
            focus = _mActivity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
