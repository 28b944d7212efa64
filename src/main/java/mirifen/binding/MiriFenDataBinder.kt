package mirifen.binding

import androidx.databinding.a_2

class MiriFenDataBinder : a_2()
