// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator), not
// served by any registry: drives a MagicIndicator without a ViewPager, animating the indicator from
// the previously selected page to the new one.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;
    private int selectedIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(final int index) {
        if (index == selectedIndex) return;
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        final int from = selectedIndex;
        selectedIndex = index;
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        magicIndicator.onPageSelected(index);
        animator = ValueAnimator.ofFloat(from, index);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            magicIndicator.onPageScrolled(position, value - position, 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                magicIndicator.onPageScrolled(index, 0f, 0);
                magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }
}
