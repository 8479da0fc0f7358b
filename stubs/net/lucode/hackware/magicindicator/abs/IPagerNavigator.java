// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), not served by
// any registry: the view a MagicIndicator holds, told about the pager's page changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
