// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// a tab title that shows whether its page is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
