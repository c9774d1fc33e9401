// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// what a MagicIndicator shows and forwards the pager's motion to.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
