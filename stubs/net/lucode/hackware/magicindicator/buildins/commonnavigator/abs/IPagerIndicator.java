// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), not served by
// any registry: the view a CommonNavigator lays over its titles to mark the current page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Bounds of the title views in page order, in the indicator's own coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
