/*
 * Subclass here of the pianoclass_tearcher PermissionChecker, built with the same activity.
 */
package com.example.commonlib.utils

import androidx.fragment.app.FragmentActivity

class PermissionChecker(activity: FragmentActivity) : com.melveren.pianoclass_tearcher.utils.PermissionChecker(activity)
