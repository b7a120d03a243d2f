/*
 * Holds a bundle missions item binding in a plain class that extends nothing.
 */
package com.pelnetec.game.adapter

import com.pelnetec.databinding.BundleMissionsItemBinding

class ViewHolder(val binding: BundleMissionsItemBinding)
