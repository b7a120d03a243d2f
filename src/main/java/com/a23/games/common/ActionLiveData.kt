package com.a23.games.common

import androidx.lifecycle.LiveData

/**
 * Never use it for data
 * It's life cycle aware
 * */

class ActionLiveData : LiveData<Unit>()
