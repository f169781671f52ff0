/*
 * Sets saveType to 2 on each record from getHistory on the IO dispatcher, then writes the list
 * back.
 */
package app.wallpaper.list

import com.torvalia.wallpaper.db.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changeAllBoth2Favorites() {
    withContext(Dispatchers.IO) {
        val data = AppDataBase.db.wallpaperDao().getHistory()
        val iterator =  data.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            // 2: favorites
            temp.saveType = 2
        }
        // One batch save after the loop stores every change made in memory.
        AppDataBase.db.wallpaperDao().saveAll(data)
    }
}
