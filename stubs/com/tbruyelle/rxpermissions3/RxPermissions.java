// Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not served): asks the system for
// runtime permissions through a headless fragment and emits one Permission per name asked, or one for all.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Emits granted at once for names already held and asks for the rest through a headless fragment
 * whose result callback emits one Permission each, completes and removes itself;
 * requestEachCombined folds these into one. Unlike RxPermissions, this stub adds a new fragment
 * per subscription instead of reusing one, has no request or ensure methods, and does not report
 * policy-revoked permissions as refused.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission per name, those already held at once, the others when the user answers. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (isGranted(p)) emitter.onNext(new Permission(p, true, false));
                else missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RequestFragment request = new RequestFragment();
            request.permissions = missing.toArray(new String[0]);
            request.emitter = emitter;
            fm.beginTransaction().add(request, TAG).commitNow();
        });
    }

    /** Emits one Permission for all the names: granted only when each is, with a rationale when any has one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        });
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            for (int i = 0; i < names.length; i++) {
                emitter.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(names[i])));
            }
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
