package com.belrelix.welderen.df51.home.scene.messenger;

import com.evtavo.baisc.db.EvtaVoDBManager;
import com.evtavo.baisc.db.EvtaVoDatabase;

import kotlin.jvm.functions.Function0;

// Supplies the DAO chosen by selector.
public final class ConfigSupplier implements Function0 {
    public final int selector;

    public ConfigSupplier(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        // Each call asks the database again, since nothing is cached here. Selectors
        // outside 0 to 4 return the user vehicle DAO.
        EvtaVoDatabase db = EvtaVoDBManager.INSTANCE.getDb();
        switch (this.selector) {
            case 0:
                return db.getSoftPackageDao();
            case 1:
                return db.getCarDeviceListDao();
            case 2:
                return db.getSoftPackageDao();
            case 3:
                return db.getCarDeviceListDao();
            case 4:
                return db.getMakerDao();
        }
        return db.getUserVehicleDao();
    }
}
