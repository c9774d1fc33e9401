package com.belrelix.welderen.hilt;

import androidx.databinding.BindingBuildInfo;

/**
 * Dummy class that triggers the generation of DataBinderMapper.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
