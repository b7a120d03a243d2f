package com.pelnetec.common.filter

/**
 * Sort states a sort can report; GridLobbyDescending reports only Default or Descending.
 */
enum class SortType{
    Default, Ascending, Descending
}
