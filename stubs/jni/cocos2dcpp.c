/* Stand-in for the game's native library: no engine to start, so its init is finished at once */
int Java_com_drarelin_base_AndroidAdManager_nativeInitFinish(void *env, void *self)
{
	return 1;
}
