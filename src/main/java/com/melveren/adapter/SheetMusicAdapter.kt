/*
 * Lets this package use the course feature's sheet-music adapter by this name.
 */
package com.melveren.adapter

typealias SheetMusicAdapter = com.melveren.feature_course.adapter.SheetMusicAdapter
