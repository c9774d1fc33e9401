/*
 * Wraps eighteen fixed actions behind one Runnable type, one static call per branch except a
 * direct dispose. The constructor records a target object and an index. When run executes, it
 * casts the target to the type that index expects and hands it to that type's static method. The
 * index alone picks the branch, so each index must be paired with a target of the matching class,
 * or the cast throws ClassCastException when run executes.
 */
package com.evtavo.diagnosebase.view.table;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.brinovia.ble.controler.FscBleCentralApiImp;
import com.brinovia.spp.service.OTAService;
import com.zenmeno.tpms.future.utils.particle_textview.ParticleTextView;
import com.evtavo.baselib.ui.fragment.HomeFragment;
import com.evtavo.picture.lib.PicturePlayAudioActivity;
import com.evtavo.picture.lib.PictureSelectorActivity;
import com.evtavo.picture.lib.model.LocalMediaLoader;
import com.evtavo.picture.lib.widget.FolderPopWindow;
import com.evtavo.thinkim.core.im.manager.ThinkChatManager;
import com.evtavo.thinkim.ui.helper.ThinkVoiceRecorder1;
import com.evtavo.thinkim.ui.view.ThinkBaseChatMessageListLayout;
import com.renlaria.downloader.impl.DownloadMission;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runnable that forwards to one of several posted actions, chosen by index.
 */
public final class StaticDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 16 have their own cases, and every other value,
     * negatives included, takes the default branch.
     */
    public final int index;
    /**
     * Held as Object and cast only inside run, so a target of the wrong type fails when the task
     * runs, not when it is constructed.
     */
    public final Object target;

    public StaticDispatchRunnable(Object target,int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                 CustomTable.refreshAdapter((CustomTable)target) ;
                 return;
            case 1:
                PicturePlayAudioActivity.runPostedTask((PicturePlayAudioActivity) target);
                                return;
            case 2:
                PictureSelectorActivity.audioOnClick.runPostedTask((PictureSelectorActivity.audioOnClick) target);
                                return;
            case 3:
                ThinkChatManager.runLocalTimeCorrection((ThinkChatManager) target);
                                return;
            case 4:
                ThinkVoiceRecorder1.runRecordLoop((ThinkVoiceRecorder1) target);
                                return;
            case 5:
                ThinkBaseChatMessageListLayout.runPostedTask((ThinkBaseChatMessageListLayout) target);
                                return;
            case 6:
                DownloadMission.b((DownloadMission) target);
                                return;
            case 7:
                HomeFragment.queryConnStateFor((HomeFragment) target);
                                return;
            // Unlike the other branches, this one calls dispose on the target itself instead of a
            // static method of the target's class.
            case 8:
                ((Disposable) target).dispose();
                                return;
            case 9:
                ViewObserver.a((ViewObserver) target);
                                return;
            case 10:
                ParticleTextView.runPostedTask((ParticleTextView) target);
                                return;
            case 11:
                LocalMediaLoader.runPostedTask((LocalMediaLoader) target);
                                return;
            case 12:
                FolderPopWindow.runPostedTask((FolderPopWindow) target);
                                return;
            case 13:
                FscBleCentralApiImp.a((FscBleCentralApiImp) target);
                                return;
            case 14:
                BaseLoadMoreModule.a((BaseLoadMoreModule) target);
                                return;
            case 15:
                LeadingLoadStateAdapter.a((LeadingLoadStateAdapter) target);
                                return;
            case 16:
                OTAService.a((OTAService) target);
                                return;
            // Reached by any index outside 0 to 16. The cast names a nested type from a different
            // package than the class used in case 13, so targets for the two branches are not
            // interchangeable.
            default:
                com.brinovia.wifi.ble.FscBleCentralApiImp.d.c((com.brinovia.wifi.ble.FscBleCentralApiImp.d) target);
                return;
        }
    }
}
