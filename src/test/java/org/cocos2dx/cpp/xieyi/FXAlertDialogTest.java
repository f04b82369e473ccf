/*
 * Robolectric tests for FXAlertDialog on a throwaway activity. A helper shows a dialog whose text
 * holds one link and appends each listener answer to a shared string. Another helper joins the
 * texts of the tip and both buttons.
 */
package org.cocos2dx.cpp.xieyi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qndsddff.hlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FXAlertDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared by every dialog a test shows, so its content records the order of the answers.
     */
    private String results = "";

    private FXAlertDialog show(boolean isAgree) {
        SpannableString ss = new SpannableString("协议");
        // The span covers both characters, so a touch near the start of the text lands on the
        // link.
        ss.setSpan(new URLSpan("http://xieyi"), 0, 2, 0);
        FXAlertDialog dialog = new FXAlertDialog(activity, ss, isAgree);
        dialog.setListener(agreed -> results += agreed);
        dialog.show();
        return dialog;
    }

    private String texts(FXAlertDialog dialog) {
        String s = "";
        for (int id : new int[] {R.id.fx_id_real_tip, R.id.fx_btn_realname_ok, R.id.fx_btn_realname_next}) {
            s += ((TextView) dialog.findViewById(id)).getText();
        }
        return s;
    }

    @Test
    public void showsAgreementWithTappableLinks() {
        FXAlertDialog dialog = show(true);
        // Running the pending main-thread work first lets the dialog finish showing before it is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        // An up event at (1,1) on the text hits the link, which must start an activity.
        dialog.findViewById(R.id.fx_tv_new_rule).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Back must leave the dialog open, so only the buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策同意不同意", texts(dialog));
        // The false mode swaps the title and both button labels.
        assertEquals("温馨提示我再想想取消授权", texts(show(false)));
    }

    @Test
    public void buttonsReportTheAnswerAndClose() {
        FXAlertDialog agreed = show(true);
        FXAlertDialog refused = show(true);
        agreed.findViewById(R.id.fx_btn_realname_ok).performClick();
        refused.findViewById(R.id.fx_btn_realname_next).performClick();
        // The ok button reported true and the next button false, in click order.
        assertEquals("truefalse", results);
        assertFalse(agreed.isShowing() || refused.isShowing());
    }
}
