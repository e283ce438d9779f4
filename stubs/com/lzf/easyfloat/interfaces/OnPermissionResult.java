// Stand-in for EasyFloat, which no registry serves: the overlay permission result.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
