package com.a23.rummy;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class for the Data Binding Library.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
