package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.entity.TakePictureEvent;
import com.zenmeno.tpms.repository.ActivityRepository;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that passes its argument, together with two objects fixed at construction,
 * to one of two handlers chosen by kind: 0 goes to handlePictureResult, any other value to
 * handleClick.
 */
public final class SwitchingFunction1 implements Function1 {
    public final int kind ;
    public final Object first;
    public final Object second;

    public SwitchingFunction1(Object first,Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            // The fields and the argument are cast only when invoke runs, so a mismatched type
            // throws ClassCastException there and not at construction.
            case 0:return ActivityModelKt$init$3$1.handlePictureResult((TakePictureEvent)first,(File)second,(Boolean)object);
            default:return TpmsMenuAllModel.handleClick((TpmsMenuAllModel)first,(ActivityRepository)second,(TpmsMenuAll) object);
        }
    }
}
