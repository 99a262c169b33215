/*
 * Sound repository, exposed as a SoundLocalDataSource and built from a SoundDao.
 */
package app.sound.data

class SoundRepository(
    soundDao: SoundDao,
) : SoundLocalDataSource {

}
