package app.ui.discover;

// Builder type returned by the setters of CarouselRecyclerViewModel.
public interface CarouselMarker {}
