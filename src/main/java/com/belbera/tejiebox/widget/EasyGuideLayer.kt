package com.belbera.tejiebox.widget
