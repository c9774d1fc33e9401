/*
 * Runnable holding only a kind, which selects one of four static logout-on-failure routines from
 * the account-cancellation, job-choice, login and registration IM login flows; any kind above 2 or
 * below 0 runs the RegistScene one.
 */
package com.belrelix.welderen.df51.mine.scene;

public final class IMLoginRunnable implements Runnable {
    public final int kind;

    public IMLoginRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AccountCancellationGetVerifyCodeScene$handleIMLogin$1.logoutOnImFailure();
                return;
            case 1:
                ChooseJobScene$handleIMLogin$1.logoutOnFail();
                return;
            case 2:
                LoginScene$handleIMLogin$1.logoutImOnFail();
                return;
            default:
                RegistScene$handleIMLogin$1.logoutThinkClient();
                return;
        }
    }
}
