// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// the mark under the selected tab; the navigator hands it each title's left/right edges and its text width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Each entry: {left, right, contentLeft, contentRight} of a title, in pixels. */
    void onPositionDataProvide(List<int[]> dataList);
}
