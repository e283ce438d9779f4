/*
 * Lets this package use the course feature's video adapter by this name.
 */
package com.melveren.adapter

typealias VideoAdapter = com.melveren.feature_course.adapter.VideoAdapter
