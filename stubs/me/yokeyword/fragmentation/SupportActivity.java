// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx), which no public registry
// serves. Back presses go first to the top visible SupportFragment (and its children); if none handles it,
// the fragment back stack is popped, and with one entry or none the activity finishes.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Called on a back press that no fragment handled first; override to change what back does. */
    public void onBackPressedSupport() {
        if (dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                SupportFragment sf = (SupportFragment) f;
                return dispatchBackPressed(sf.getChildFragmentManager()) || sf.onBackPressedSupport();
            }
        }
        return false;
    }
}
