package app.gallery2

suspend fun CacheRepository.deleteMediaByNameSuspend(name: String) {
    val cursor = database.messageDao()
    // Deletes the recovered messages of this tag.
    cursor.deleteByTag(name)
}
