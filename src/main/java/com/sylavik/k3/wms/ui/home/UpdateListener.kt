package com.sylavik.k3.wms.ui.home

import b.d

class UpdateListener : d {

    override fun a() {
    }

    override fun a(progress: Int) {
    }

    override fun b() {
    }

    override fun a(throwable: Throwable) {
    }
}
