package adapters

import adapter.EffectItemAdapter

/** The speed panel's row: normal speed and the faster ones. */
class SpeedItemAdapter : EffectItemAdapter()
