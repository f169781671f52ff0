package ads

/**
 * Loader for reward ads.
 */
abstract class RewardLoader : AdLoader(AD_TYPE_MOB) {

    final override fun onLoadResult(loadedType: Int) {}
}
