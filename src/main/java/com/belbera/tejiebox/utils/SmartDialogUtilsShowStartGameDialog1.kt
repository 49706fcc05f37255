/*
 * Inflates the start-game dialog layout with no parent view and returns its binding, whose account
 * and password fields the popup rows fill.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogStartGameBinding

/**
 * 显示启动游戏对话框
 */
class SmartDialogUtilsShowStartGameDialog1 : (LayoutInflater) -> LayoutDialogStartGameBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogStartGameBinding {
        return LayoutDialogStartGameBinding.inflate(inflater)
    }
}
