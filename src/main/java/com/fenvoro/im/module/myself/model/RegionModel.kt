/*
 * Node of a region tree: name, English name, and optional child regions.
 */
package com.fenvoro.im.module.myself.model

import java.io.Serializable
import java.util.ArrayList

data class RegionModel(val name: String, val english: String, val child: ArrayList<RegionModel>?) : Serializable
