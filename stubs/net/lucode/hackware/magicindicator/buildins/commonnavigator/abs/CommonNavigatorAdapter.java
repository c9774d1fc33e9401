// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// gives a CommonNavigator its tab count, its title views and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
