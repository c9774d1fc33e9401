package com.belrelix.welderen.df51.home.scene.messenger;

import kotlin.jvm.functions.Function0;

// Supplies the DAO chosen by selector.
public final class ConfigSupplier implements Function0 {
    public final int selector;

    public ConfigSupplier(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        // Each call asks the static provider again, since nothing is cached here. Selectors
        // outside 0 to 4 return the user vehicle DAO.
        switch (this.selector) {
            case 0:
                return CarInfoAllMessenger.getSoftPackageDaoFromDb();
            case 1:
                return CarInfoAllMessenger.getDeviceListDaoFromDb();
            case 2:
                return CarInfoMessenger.provideSoftPackageDao();
            case 3:
                return CarInfoMessenger.provideDeviceListDao();
            case 4:
                return CarInfoMessenger.provideMakerDao();
        }
        return VehicleChangeMessenger.fetchUserVehicleDao();
    }
}
