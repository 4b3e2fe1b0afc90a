package app.chat.model

enum class MovieSortOrder {
    CreatedAtASC,    // 投稿日が古い順
    CreatedAtDESC,   // 投稿日が新しい順
    TotalViews,    // 累計視聴数が多い順
}
