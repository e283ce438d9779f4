package com.example.commonlib.utils

class PermissionChecker(activity: androidx.fragment.app.FragmentActivity) : com.melveren.pianoclass_tearcher.utils.PermissionChecker(activity)
