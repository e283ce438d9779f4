package com.example.commonlib.utils

class PermissionChecker : com.melveren.pianoclass_tearcher.utils.PermissionChecker()
