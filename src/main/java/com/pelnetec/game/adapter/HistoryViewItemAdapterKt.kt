/*
 * Row view types and result strings that the history adapter matches case-insensitively.
 */
@file:JvmName("HistoryViewItemAdapterKt")

package com.pelnetec.game.adapter

const val WrongShow="WrongShow"
const val MiddleDrop="MiddleDrop"
const val Drop="Drop"
const val LostDisc="Lost [Disc]"
const val HEADER_TYPE = 0
const val BODY_TYPE = 1
