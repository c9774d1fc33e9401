/*
 * Serves two kinds of two-argument call through one index. Indexes 0 to 3 compare two
 * SoftPackageEntity values for the soft-list sorting of AdAndProductMessenger and
 * MallAndProductMessenger. Indexes 4 and up pass an AndroidScope and a Throwable to
 * MineMessenger's static catch and finally callbacks. No messenger instance is held, so every
 * target is called statically. SoftPackageComparator casts its function to this class and forwards
 * each compare to it.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.scope.AndroidScope;
import com.evtavo.baisc.db.entity.SoftPackageEntity;

import kotlin.jvm.functions.Function2;

// Dispatches to the comparison or error callback selected by index.
public final class MessengerErrorHandler implements Function2 {
    /**
     * The index also decides what the arguments must be. For example, an instance built with 4 and
     * then used as a comparator would cast a SoftPackageEntity to AndroidScope and throw
     * ClassCastException.
     */
    public final int index;

    public MessengerErrorHandler(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // Each messenger has a name comparator and a general comparator. The result comes back
            // as an Object and is left for the wrapper methods to turn into an int.
            case 0:
                return AdAndProductMessenger$getSoftList$1$1$1.invokeNameComparator((SoftPackageEntity) obj, (SoftPackageEntity) obj2);
            case 1:
                return AdAndProductMessenger$getSoftList$1$1$1.invokeComparator((SoftPackageEntity) obj, (SoftPackageEntity) obj2);
            case 2:
                return MallAndProductMessenger$getSoftList$1$1$1.invokeNameComparator((SoftPackageEntity) obj, (SoftPackageEntity) obj2);
            case 3:
                return MallAndProductMessenger$getSoftList$1$1$1.invokeComparator((SoftPackageEntity) obj, (SoftPackageEntity) obj2);
            // From here on, the cast is made inside each case, so it applies only to the branch
            // that was chosen.
            case 4:
                return MineMessenger.getLinkUrlCatch((AndroidScope) obj, (Throwable) obj2);
            case 5:
                return MineMessenger.getAppLinkConfigCatch((AndroidScope) obj, (Throwable) obj2);
            case 6:
                return MineMessenger.clickFollowCatch((AndroidScope) obj, (Throwable) obj2);
            case 7:
                return MineMessenger.clickFollowFinally((AndroidScope) obj, (Throwable) obj2);
            case 8:
                return MineMessenger.cancelFollowCatch((AndroidScope) obj, (Throwable) obj2);
            case 9:
                return MineMessenger.updateUserInfoCatch((AndroidScope) obj, (Throwable) obj2);
            case 10:
                return MineMessenger.secedeCommunityFinally((AndroidScope) obj, (Throwable) obj2);
            case 11:
                return MineMessenger.joinCommunityFinally((AndroidScope) obj, (Throwable) obj2);
            case 12:
                return MineMessenger.getAD1Catch((AndroidScope) obj, (Throwable) obj2);
            case 13:
                return MineMessenger.getH5HostUrlCatch((AndroidScope) obj, (Throwable) obj2);
            // Index 14 and every value outside 0 to 13 reach getDynamicListFinally.
            default:
                return MineMessenger.getDynamicListFinally((AndroidScope) obj, (Throwable) obj2);
        }
    }
}
