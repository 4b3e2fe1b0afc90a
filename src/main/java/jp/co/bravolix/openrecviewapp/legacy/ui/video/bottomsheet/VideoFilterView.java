/*
 * Runs a bottom-sheet video filter screen: a RecyclerView lists picker headers and tappable value
 * rows, and tapping a value row opens a single-choice dialog or a DatePickerDialog. Every dialog
 * choice changes the view's own selection fields (enums, two Calendars, chosen game, tag and
 * user), sets filterChanged, calls rebuildMovieFilter to push them into the MovieFilter as enum
 * ordinals and epoch millis, and then calls refreshRows to rebuild the list.
 * MovieFilter.refreshFields turns those raw values into display dates, ISO dates, an upload flag,
 * a public flag and sort key, column and direction. Filter is Parcelable so the selection can be
 * saved and handed back through restoreFilter, and enum ordinals are the shared encoding between
 * all of these. Callers set the lists and enabled flags before showFilter, because refreshRows
 * reads them to decide which sections appear.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.c.DialogUtils2;
import jp.co.bravolix.openrecviewapp.legacy.c.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TagItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseBottomSheetView;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.FilterAdapter;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerBinder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.DividerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.PickerRowViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.ValueRowViewHolder;

public final class VideoFilterView extends BaseBottomSheetView implements View.OnClickListener, RecyclerBinder {
    /**
     * Holds a selection as raw ints that are enum ordinals, plus start and end epoch millis. Each
     * getter turns an int back through values()[int], so a value outside an enum's range throws
     * ArrayIndexOutOfBoundsException. Reordering or inserting enum constants changes the meaning
     * of any Filter already stored or parcelled.
     */
    public static class Filter implements Parcelable {

        // 日付フィルター
        protected int dateType;
        // Uplodaフィルター
        protected int uploadType;
        // ソート順
        protected int sortOrder;

        // 取得開始時間
        protected long startTime;
        // 取得終了時間
        protected long endTime;

        // ゲームフィルター
        protected Game game;
        // タグフィルター
        protected String tag;
        // ユーザーフィルター
        protected UserV5Item user;

        // 公開フィルター
        protected int publicType;

        /**
         * Stores the arguments as given, with no range or null checks; null game, tag and user
         * mean no filter on that field.
         */
        protected Filter(int date, int upload, int sort, long start, long end,
                         Game selectedGame, String selectedTag, UserV5Item selectedUser, int publicType) {
            this.dateType = date;
            this.uploadType = upload;
            this.sortOrder = sort;
            this.startTime = start;
            this.endTime = end;
            this.game = selectedGame;
            this.tag = selectedTag;
            this.user = selectedUser;
            this.publicType = publicType;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so the two methods must
         * always be changed together or every later field is read from the wrong slot.
         */
        protected Filter(Parcel source) {
            this.dateType = source.readInt();
            this.uploadType = source.readInt();
            this.sortOrder = source.readInt();
            this.startTime = source.readLong();
            this.endTime = source.readLong();
            // Game and UserV5Item travel as Java-serialized objects rather than as Parcelables,
            // and a null written by writeSerializable reads back as null here.
            this.game = (Game) source.readSerializable();
            this.tag = source.readString();
            this.user = (UserV5Item) source.readSerializable();
            this.publicType = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the nine base fields. The derived strings of a MovieFilter are not
         * parcelled, and MovieFilter(Filter) or update recomputes them afterwards.
         */
        @Override
        public void writeToParcel(Parcel dest, int flag) {
            dest.writeInt(this.dateType);
            dest.writeInt(this.uploadType);
            dest.writeInt(this.sortOrder);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeSerializable(this.game);
            dest.writeString(this.tag);
            dest.writeSerializable(this.user);
            dest.writeInt(this.publicType);
        }

        /**
         * createFromParcel always builds a plain Filter, even when the object written was a
         * MovieFilter, so a receiver wraps it with MovieFilter(Filter) or passes it to
         * restoreFilter to get usable search values.
         */
        public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
            @Override
            public Filter createFromParcel(Parcel source) {
                return new Filter(source);
            }

            @Override
            public Filter[] newArray(int size) {
                return new Filter[size];
            }
        };

        // 日付タイプ
        public DateFilter getDateType() { return DateFilter.values()[dateType]; }
        // アップロードタイプ
        public UploadFilter getUploadType() { return UploadFilter.values()[uploadType]; }
        // ソートタイプ
        public SortOrder getSortOrder() { return SortOrder.values()[sortOrder]; }
        // ゲーム
        public Game getGame() { return game; }
        // ゲーム識別ID(検索用)
        public String getGameIdentifyId() {
            // Returns null when no game is chosen, which stands for no game filter in a search.
            if (this.game != null) {
                return this.game.getIdentifyId();
            }
            return null;
        }
        // タグ
        public String getTag() {
            return tag;
        }
        // Userの検索用ID
        public String getUserId() {
            // Same convention as the game: null means no user filter.
            if (this.user != null) {
                return this.user.getId();
            }
            return null;
        }
    }

    /**
     * Adds request-ready values derived from the base fields. They are public and are recomputed
     * only by refreshFields, which each constructor and update call, so writing a base field
     * directly leaves them stale until the next update.
     */
    public static class MovieFilter extends Filter {
        // 開始日(表示用)
        public String startDateText;
        // 終了日(表示用)
        public String endDateText;
        // 開始日(検索用)
        public String startDateIso;
        // 終了日(検索用)
        public String endDateIso;
        // アップロードタイプ(0:すべて 1:アーカイブ 2:ムービー)
        public int uploadFlag;
        // 公開フィルター
        public Boolean isPublic;
        // ソートキー(UD, VC)
        public String sortKey;
        // ソート 昇順降順(0:昇順 1:降順)
        public int sortDescending;
        // ソートカラム
        public String sortColumn;
        // ソート向き
        public String sortDirection;

        /**
         * All zeros decode to DateFilter.NONE, UploadFilter.NONE, SortOrder.DATE_DESC and
         * PublicFilter.NONE. Start and end time are 0, the epoch, which refreshFields formats in
         * the device time zone (for example 1970/01/01 in UTC or any zone east of it).
         */
        public MovieFilter() {
            super(0, 0, 0, 0, 0, null, null, null, 0);
            refreshFields();
        }

        /**
         * Copies the base fields of another Filter, which must not be null, and derives fresh
         * display and search values from them. This is how a plain Filter read from a Parcel
         * becomes usable.
         */
        public MovieFilter(Filter filter) {
            super(filter.dateType,
                    filter.uploadType,
                    filter.sortOrder,
                    filter.startTime,
                    filter.endTime,
                    filter.game,
                    filter.tag,
                    filter.user,
                    filter.publicType);
            refreshFields();
        }

        /**
         * Final and the only way the view changes the filter in place. It sets every base field
         * before refreshFields runs, so the derived fields never mix old and new values.
         */
        protected final void update(int date, int upload, int sort, long start, long end,
                                    Game selectedGame, String selectedTag, UserV5Item selectedUser, int publicType) {
            this.dateType = date;
            this.uploadType = upload;
            this.sortOrder = sort;
            this.startTime = start;
            this.endTime = end;
            this.game = selectedGame;
            this.tag = selectedTag;
            this.user = selectedUser;
            this.publicType = publicType;
            refreshFields();
        }

        /**
         * One Calendar is reused for both dates: it is set to startTime and formatted, then set to
         * endTime and formatted again, so each pair of strings must be produced before the next
         * setTimeInMillis call.
         */
        private void refreshFields() {
            Calendar calender = Calendar.getInstance();

            calender.setTimeInMillis(startTime);
            this.startDateText = formatDate(calender);
            // The ISO pattern keeps the time of day and a numeric zone offset (ZZ gives a form
            // like +0900). Because the view's Calendars keep the current time when only year,
            // month and day are set, a start of 2015-01-01 carries the hour at which it was set.
            final SimpleDateFormat isoFormat = new SimpleDateFormat(FORMAT_DATE_ISO);
            this.startDateIso = isoFormat.format(calender.getTime());

            calender.setTimeInMillis(endTime);
            this.endDateText = formatDate(calender);
            this.endDateIso = isoFormat.format(calender.getTime());

            // The flag equals the ordinal (NONE 0, PAST_LIVE 1, VIDEOS 2), which matches the 0/1/2
            // meaning in the field comment above.
            final UploadFilter upload = UploadFilter.values()[uploadType];
            switch (upload) {
                case NONE:       this.uploadFlag = 0; break;
                case PAST_LIVE: this.uploadFlag = 1; break;
                case VIDEOS:     this.uploadFlag = 2; break;
            }

            // Gives three states: true for public, false for private, and null for no public
            // filter, which is why isPublic is a Boolean and not a boolean.
            PublicFilter filter = PublicFilter.values()[publicType];
            switch (filter) {
                case PUBLIC: this.isPublic = true; break;
                case PRIVATE: this.isPublic = false; break;
                case NONE:
                default: this.isPublic = null; break;
            }

            // DATE_* and CREATED_* share the key "UD" and differ only in sortColumn (public_at or
            // created_at). VIEWERS is always descending on views. Example: sortOrder 4 gives
            // VIEWERS, so the values are "VC", 1, "views" and "DESC".
            final SortOrder order = SortOrder.values()[sortOrder];
            switch (order) {
                case DATE_DESC:
                    this.sortKey = "UD";
                    this.sortDescending = 1;
                    this.sortColumn = "public_at";
                    this.sortDirection = "DESC";
                    break;
                case DATE_ASC:
                    this.sortKey = "UD";
                    this.sortDescending = 0;
                    this.sortColumn = "public_at";
                    this.sortDirection = "ASC";
                    break;

                case CREATED_DESC:
                    this.sortKey = "UD";
                    this.sortDescending = 1;
                    this.sortColumn = "created_at";
                    this.sortDirection = "DESC";
                    break;
                case CREATED_ASC:
                    this.sortKey = "UD";
                    this.sortDescending = 0;
                    this.sortColumn = "created_at";
                    this.sortDirection = "ASC";
                    break;

                case VIEWERS:
                    this.sortKey = "VC";
                    this.sortDescending = 1;
                    this.sortColumn = "views";
                    this.sortDirection = "DESC";
                    break;
            }
        }
    }

    /**
     * The first six ordinals line up with the six entries of the date dialog, so the chosen index
     * is used directly as the ordinal. CUSTOM (ordinal 6) has no dialog entry and is set only when
     * a start or end date is picked by hand. toString returns the key string, not the constant
     * name.
     */
    public static enum DateFilter {
        NONE("date_all"),
        THIS_MONTH("date_this_month"),
        LAST_MONTH("date_last_month"),
        MORE_THAN_3_MONTH_AGO("date_3_month_ago"),
        MORE_THAN_6_MONTH_AGO("date_6_month_ago"),
        MORE_THAN_1_YEARS_AGO("date_1_years_ago"),
        CUSTOM("date_custom");

        private final String key;

        DateFilter(String s) {
            key = s;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * Ordinals match the three entries of the upload dialog and the uploadFlag values 0, 1 and 2.
     */
    public static enum UploadFilter {
        NONE("type_all"),
        PAST_LIVE("type_past_live"),
        VIDEOS("type_videos");

        private final String key;

        UploadFilter(String s) {
            key = s;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * Ordinals match the three entries of the public dialog. NONE shares the key "type_all" with
     * UploadFilter.NONE.
     */
    public static enum PublicFilter {
        NONE("type_all"),
        PUBLIC("type_public"),
        PRIVATE("type_private");

        private final String key;

        PublicFilter(String s) {
            key = s;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * CREATED_DESC and CREATED_ASC reuse the keys of DATE_DESC and DATE_ASC, so toString cannot
     * tell them apart. Only the ordinal, which is what Filter stores, keeps the difference.
     */
    public static enum SortOrder {
        DATE_DESC("sort_date_desc"),
        DATE_ASC("sort_date_asc"),

        CREATED_DESC("sort_date_desc"),
        CREATED_ASC("sort_date_asc"),

        VIEWERS("sort_viewers");

        private final String key;

        SortOrder(String s) {
            key = s;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * Called when the close button is tapped and the listener is still set; release clears it.
     */
    public static interface CloseListener {
        public abstract void onClose();
    }

    /**
     * The row objects store constant minus 1 as their adapter view type, and onCreateViewHolder
     * and onBindViewHolder map that index back through VALUES. Example: ROW_PICKER - 1 = 1, and
     * VALUES[1] = 2 = ROW_PICKER. copyValues hands out a clone so no caller can change the shared
     * table.
     */
    static final class ViewType {
        public static final int ROW_ITEM = 1;
        public static final int ROW_PICKER = 2;
        public static final int ROW_DIVIDER = 3;

        private static final int[] VALUES = {ROW_ITEM, ROW_PICKER, ROW_DIVIDER};

        public static int[] copyValues() {
            return VALUES.clone();
        }
    }

    /**
     * Same zero-based scheme for value rows. Example: SORT - 1 = 8 is stored in the ValueRow, and
     * onClick reads VALUES[8] = 9 = SORT to choose the dialog.
     */
    static final class RowType {
        public static final int GAME = 1;
        public static final int CATEGORY = 2;
        public static final int STREAMER = 3;
        public static final int DATE = 4;
        public static final int START_DATE = 5;
        public static final int END_DATE = 6;
        public static final int UPLOAD_TYPE = 7;
        public static final int PUBLIC_TYPE = 8;
        public static final int SORT = 9;

        private static final int[] VALUES = {GAME, CATEGORY, STREAMER, DATE, START_DATE, END_DATE, UPLOAD_TYPE, PUBLIC_TYPE, SORT};

        public static int[] copyValues() {
            return VALUES.clone();
        }
    }

    private CloseListener listener;
    /**
     * The live result returned by getMovieFilter; rebuildMovieFilter updates it in place after
     * each change.
     */
    private MovieFilter movieFilter;

    /**
     * Feature switches that decide which rows refreshRows shows and which sort options the dialogs
     * offer.
     */
    private boolean enabledPublicType;
    private boolean enabledUploadType;
    private boolean enabledSortCreatedAt;
    private boolean enabledSortViewers;

    /**
     * A null list hides that whole section (header, value row and divider); an empty list still
     * shows it, with only the not-specified choice.
     */
    private List<Game> games;
    private List<TagItem> tags;
    private List<UserV5Item> users;

    /**
     * The current on-screen choice, edited by the dialogs and copied into movieFilter by
     * rebuildMovieFilter.
     */
    private DateFilter dateFilter;
    private UploadFilter uploadFilter;
    private PublicFilter publicFilter;
    private SortOrder sortOrder;

    private String selectedTag;
    /**
     * Mutable and changed in place by the date dialogs, so the DatePickerDialogs read their
     * starting date from them.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Game selectedGame;
    private UserV5Item selectedUser;

    /**
     * Public flags read by callers: filterChanged is cleared by showFilter and set after any
     * dialog choice, so it shows whether the user changed something since the sheet was last
     * opened.
     */
    public boolean shown;
    public boolean filterChanged;

    /**
     * Created once in the constructor and re-added on each refreshRows. The one divider instance
     * is added several times to the same list.
     */
    private PickerRowViewHolder.PickerRow gameRow;
    private PickerRowViewHolder.PickerRow categoryRow;
    private PickerRowViewHolder.PickerRow addDateRow;
    private PickerRowViewHolder.PickerRow typeRow;
    private PickerRowViewHolder.PickerRow sortRow;
    private PickerRowViewHolder.PickerRow streamerRow;
    private ValueRowViewHolder.ValueRow gameValue;
    private ValueRowViewHolder.ValueRow categoryValue;
    private ValueRowViewHolder.ValueRow dateValue;
    private ValueRowViewHolder.ValueRow startDateValue;
    private ValueRowViewHolder.ValueRow endDateValue;
    private ValueRowViewHolder.ValueRow uploadValue;
    private ValueRowViewHolder.ValueRow sortValue;
    private ValueRowViewHolder.ValueRow streamerValue;
    private ValueRowViewHolder.ValueRow publicValue;

    private DividerViewHolder.DividerRow divider;

    private FilterAdapter adapter;

    /**
     * Wires the list and close button, builds the row objects, sets defaults and builds an initial
     * movieFilter, so getMovieFilter is usable before any dialog is opened.
     */
    public VideoFilterView(Context context, CloseListener closeListener) {
        super(context);

        inflate(getContext(), R.layout.view_video_filter, this);

        adapter = new FilterAdapter(this);

        RecyclerView recycler = (RecyclerView)findViewById(R.id.video_filter_recycler);

        LinearLayoutManager lm = new LinearLayoutManager(AppContext.getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        recycler.setLayoutManager(lm);
        // Each refreshRows replaces the whole item list and calls notifyDataSetChanged.
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);

        findViewById(R.id.video_filter_close).setOnClickListener(this);

        // Each view type is passed as constant minus 1, the index form that ViewType.copyValues()
        // maps back.
        this.gameRow             = new PickerRowViewHolder.PickerRow(ViewType.ROW_PICKER - 1, R.string.game);
        this.categoryRow         = new PickerRowViewHolder.PickerRow(ViewType.ROW_PICKER - 1, R.string.category);
        this.addDateRow          = new PickerRowViewHolder.PickerRow(ViewType.ROW_PICKER - 1, R.string.add_date);
        this.typeRow             = new PickerRowViewHolder.PickerRow(ViewType.ROW_PICKER - 1, R.string.type);
        this.sortRow             = new PickerRowViewHolder.PickerRow(ViewType.ROW_PICKER - 1, R.string.sort);
        this.streamerRow         = new PickerRowViewHolder.PickerRow(ViewType.ROW_PICKER - 1, R.string.streamer);
        // Each row type is passed as constant minus 1; onClick maps it back through
        // RowType.copyValues().
        this.gameValue           = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.GAME - 1);
        this.categoryValue       = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.CATEGORY - 1);
        this.dateValue           = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.DATE - 1);
        this.startDateValue      = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.START_DATE - 1);
        this.endDateValue        = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.END_DATE - 1);
        this.uploadValue         = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.UPLOAD_TYPE - 1);
        this.sortValue           = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.SORT - 1);
        this.streamerValue       = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.STREAMER - 1);
        this.publicValue         = new ValueRowViewHolder.ValueRow(ViewType.ROW_ITEM - 1, RowType.PUBLIC_TYPE - 1);
        this.divider             = new DividerViewHolder.DividerRow(ViewType.ROW_DIVIDER - 1, 20);

        this.dateFilter = DateFilter.NONE;
        this.uploadFilter = UploadFilter.NONE;
        this.publicFilter = PublicFilter.NONE;
        this.sortOrder = SortOrder.DATE_DESC;

        this.selectedGame = null;
        this.selectedTag = null;

        // Calendar.set(year, month, day) changes only those fields, so the default start is 1
        // January 2015 (month 0 is January) at the current time of day, and the default end is
        // now.
        this.startDate = Calendar.getInstance();
        this.startDate.set(2015, 0, 1);
        this.endDate = Calendar.getInstance();

        this.games = null;
        this.tags = null;

        // Only the viewers sort is on by default; the other options wait for their setters.
        this.enabledPublicType = false;
        this.enabledUploadType = false;
        this.enabledSortCreatedAt = false;
        this.enabledSortViewers = true;

        // A fresh all-zero MovieFilter is overwritten at once with the defaults above, such as the
        // 2015 start date and the DATE_DESC order.
        this.movieFilter = new MovieFilter();
        rebuildMovieFilter();

        this.listener = closeListener;
    }

    // region 開放処理
    @Override
    public final void release() {
        // Clears the close listener after the base release, so a close tap that arrives later does
        // nothing.
        super.release();
        this.listener = null;
    }
    // endregion 開放処理

    public final void setGames(List<Game> games) {
        // Stores the list reference as given. The rows only change at the next refreshRows, for
        // example through showFilter.
        this.games = games;
    }

    public final void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    public final void setUsers(List<UserV5Item> users) {
        this.users = users;
    }

    /**
     * Read by refreshRows, so the change shows at the next refresh.
     */
    public final void setEnabledPublicType(boolean enabled) {
        this.enabledPublicType = enabled;
    }

    public final void setEnabledUploadType(boolean enabled) {
        this.enabledUploadType = enabled;
    }

    /**
     * Keeps the chosen direction but moves the sort between public_at and created_at. For example,
     * DATE_ASC becomes CREATED_ASC when this is enabled. It also rebuilds movieFilter, so the
     * new order reaches getMovieFilter() at once.
     */
    public final void setEnabledSortCreatedAt(boolean enabled) {
        this.enabledSortCreatedAt = enabled;
        // VIEWERS matches neither pair and is left as it is, since it has no created_at form.
        // Enabling when already CREATED_* or disabling when already DATE_* changes nothing.
        switch (sortOrder) {
            case DATE_DESC:
            case DATE_ASC:
                if (this.enabledSortCreatedAt) {
                    if (this.sortOrder == SortOrder.DATE_DESC)
                        this.sortOrder = SortOrder.CREATED_DESC;
                    else
                        this.sortOrder = SortOrder.CREATED_ASC;
                }
                break;

            case CREATED_DESC:
            case CREATED_ASC:
                if (this.enabledSortCreatedAt == false) {
                    if (this.sortOrder == SortOrder.CREATED_DESC)
                        this.sortOrder = SortOrder.DATE_DESC;
                    else
                        this.sortOrder = SortOrder.DATE_ASC;
                }
                break;
        }
        // Only the filter is rebuilt here, not the rows; DATE_* and CREATED_* share their labels,
        // so the sort row text would not change anyway.
        rebuildMovieFilter();
    }

    /**
     * Affects only how many items the sort dialog lists; an order already set to VIEWERS is kept.
     */
    public final void setEnabledSortViewers(boolean enabled) {
        this.enabledSortViewers = enabled;
    }

    /**
     * Starts a new viewing session: filterChanged goes back to false and the rows are rebuilt from
     * the current lists and flags.
     */
    public final void showFilter() {
        this.shown = true;
        this.filterChanged = false;
        refreshRows();
    }

    /**
     * Reports the shown flag set by showFilter and never cleared in this class, not the View's
     * actual visibility.
     */
    @Override
    public final boolean isShown() {
        return this.shown;
    }

    @Override
    public final void onClick(View v) {
        // Drops the click when ViewUtils.isFastClick reports it as too quick, so one double tap
        // cannot open two dialogs.
        if (ViewUtils.isFastClick(v))
            return;

        final int id = v.getId();
        if ( id == R.id.video_filter_close ) {
            if ( this.listener != null ) {
                this.listener.onClose();
            }
        } else if ( id == R.id.row_text_value ) {
            // The ValueRow was attached as a view tag in onBindViewHolder; a view without that tag
            // ends the click here.
            final ValueRowViewHolder.ValueRow valueRow = ViewUtils.getViewTag(v, R.id.tag_item, ValueRowViewHolder.ValueRow.class );
            if ( valueRow == null ) {
                return;
            }

            // valueRow.rowType is the zero-based index, so this turns it back into a RowType
            // constant.
            final int rowType = RowType.copyValues()[ valueRow.rowType ];
            if ( rowType == RowType.DATE )
            {
                // These six entries sit at the DateFilter ordinals 0 to 5, so the dialog index is
                // the ordinal; CUSTOM is never offered here.
                final ArrayList<String> items = new ArrayList<>();
                items.add( AppContext.getString( R.string.not_specified ) );
                items.add( AppContext.getString( R.string.this_month ) );
                items.add( AppContext.getString( R.string.last_month ) );
                items.add( AppContext.getString( R.string.more_than_3_months_ago ) );
                items.add( AppContext.getString( R.string.more_than_6_months_ago ) );
                items.add( AppContext.getString( R.string.more_than_year_ago ) );

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.add_date,
                        items,
                        dateFilter.ordinal(),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The chosen index becomes the DateFilter, and each case below sets
                        // startDate and endDate to the matching range.
                        dateFilter = DateFilter.values()[ which ];
                        switch (dateFilter) {
                            case NONE:
                                // No date limit: the range goes from the 2015-01-01 floor to now.
                                startDate.set( 2015, 0, 1 );
                                endDate.setTime( new Date() );
                                break;
                            case THIS_MONTH:
                                // From day 1 of the current month to now; for example, on 20 March
                                // the range is 1 March to 20 March, both at the current time of
                                // day.
                                startDate.setTime( new Date() );
                                startDate.set( Calendar.DAY_OF_MONTH, 1 );
                                endDate.setTime( new Date() );
                                break;
                            case LAST_MONTH:
                                // Moving back one month before setting day 1 relies on Calendar
                                // clamping: on 31 March, add gives the last day of February and
                                // day 1 then gives 1 February. The end is copied from that start
                                // and moved to the month's last day, so in a non-leap year it is
                                // 28 February.
                                startDate.setTime( new Date() );
                                startDate.add( Calendar.MONTH, -1 );
                                startDate.set( Calendar.DAY_OF_MONTH, 1 );
                                endDate.setTime( startDate.getTime() );
                                endDate.set( Calendar.DAY_OF_MONTH, endDate.getActualMaximum( Calendar.DAY_OF_MONTH ) );
                                break;
                            case MORE_THAN_3_MONTH_AGO:
                                // Older than three months: the start stays at the 2015 floor and
                                // the end is now minus three months; the two cases below differ
                                // only in how far back the end moves.
                                startDate.set( 2015, 0, 1 );
                                endDate.setTime(new Date());
                                endDate.add(Calendar.MONTH, -3);
                                break;
                            case MORE_THAN_6_MONTH_AGO:
                                startDate.set( 2015, 0, 1 );
                                endDate.setTime(new Date());
                                endDate.add(Calendar.MONTH, -6);
                                break;
                            case MORE_THAN_1_YEARS_AGO:
                                startDate.set( 2015, 0, 1 );
                                endDate.setTime(new Date());
                                endDate.add(Calendar.YEAR, -1);
                                break;
                        }
                        // The same closing steps follow every choice: dismiss, mark the filter as
                        // changed, push values into movieFilter, then rebuild the rows so they
                        // show them.
                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            } else if ( rowType == RowType.START_DATE ) {
                // Opens on the current startDate. Any picked date switches the filter to CUSTOM,
                // which also changes the start and end value colors in refreshRows.
                new DatePickerDialog(
                        getActivity(),
                        R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int y, int m, int d) {
                                // Only the year is checked: a year before 2015 resets to the
                                // 2015-01-01 floor, and any later date is used as picked, with the
                                // time of day unchanged.
                                if ( y < 2015 ) {
                                    startDate.set( 2015, 0, 1 );
                                } else {
                                    startDate.set( y, m, d );
                                }
                                dateFilter = DateFilter.CUSTOM;
                                filterChanged = true;
                                rebuildMovieFilter();
                                refreshRows();
                            }
                        },
                        startDate.get(Calendar.YEAR),
                        startDate.get(Calendar.MONTH),
                        startDate.get(Calendar.DAY_OF_MONTH)
                ).show();
            } else if ( rowType == RowType.END_DATE ) {
                // The same rules as the start picker, applied to endDate.
                new DatePickerDialog(
                        getActivity(),
                        R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int y, int m, int d) {
                                if ( y < 2015 ) {
                                    endDate.set(2015, 0, 1);
                                } else {
                                    endDate.set(y, m, d);
                                }
                                dateFilter = DateFilter.CUSTOM;
                                filterChanged = true;
                                rebuildMovieFilter();
                                refreshRows();
                            }
                        },
                        endDate.get(Calendar.YEAR),
                        endDate.get(Calendar.MONTH),
                        endDate.get(Calendar.DAY_OF_MONTH)
                ).show();
            } else if ( rowType == RowType.UPLOAD_TYPE ) {

                // Indices 0 to 2 match the UploadFilter ordinals, so the chosen index maps
                // straight back.
                final ArrayList<String> items = new ArrayList<>();
                items.add( AppContext.getString( R.string.not_specified ) );
                items.add( AppContext.getString( R.string.past_live ) );
                items.add( AppContext.getString( R.string.movie ) );

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.type,
                        items,
                        uploadFilter.ordinal(),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        uploadFilter = UploadFilter.values()[ which ];
                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            } else if ( rowType == RowType.SORT ) {
                // The list has two entries, or three when viewers sort is on. The two date entries
                // stand for DATE_* or CREATED_* depending on enabledSortCreatedAt.
                final ArrayList<String> items = new ArrayList<>();
                items.add( AppContext.getString( R.string.order_by_date_desc ) );
                items.add( AppContext.getString( R.string.order_by_date_asc ) );

                if ( this.enabledSortViewers ) {
                    items.add( AppContext.getString( R.string.order_by_viewers ) );
                }

                // Folds the five orders into list positions: both DESC orders map to 0, both ASC
                // orders to 1, and VIEWERS to 2.
                int selectIndex = 0;
                switch ( sortOrder ) {
                    case DATE_DESC:  selectIndex = 0; break;
                    case DATE_ASC:   selectIndex = 1; break;
                    case CREATED_DESC:  selectIndex = 0; break;
                    case CREATED_ASC:   selectIndex = 1; break;
                    case VIEWERS:    selectIndex = 2; break;
                }

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.sort,
                        items,
                        selectIndex,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {

                        // Position 0 or 1 picks the descending or ascending order of whichever
                        // date column is enabled; any other position means viewers.
                        switch (which) {
                            case 0: sortOrder = enabledSortCreatedAt ? SortOrder.CREATED_DESC : SortOrder.DATE_DESC; break;
                            case 1: sortOrder = enabledSortCreatedAt ? SortOrder.CREATED_ASC  : SortOrder.DATE_ASC; break;
                            default: sortOrder = SortOrder.VIEWERS; break;
                        }

                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            } else if ( rowType == RowType.GAME ) {
                // A placeholder Game titled "not specified" sits at index 0, so dialog indices
                // line up with this list and a game from this.games sits at its own index plus 1.
                final ArrayList<Game> items = new ArrayList<>();
                Game selectAll = new Game();
                selectAll.setTitle( AppContext.getString( R.string.not_specified ) );
                items.add( selectAll );

                int selected = 0;
                if ( this.games != null ) {
                    int count = 1;
                    for ( Game g : this.games ) {
                        items.add(g);
                        // The checked entry is the last game whose getGameId equals the selected
                        // one by ==; with no match, or no selection, it stays 0.
                        if (this.selectedGame != null && this.selectedGame.getGameId() == g.getGameId()) {
                            selected = count;
                        }
                        ++count;
                    }
                }

                final ArrayList<String> titles = new ArrayList<>();
                for ( Game g : items ) {
                    titles.add( g.getTitle() );
                }

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.game,
                        titles,
                        selected,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Index 0 clears the game filter; any other index keeps the Game object
                        // from the list built for this dialog.
                        selectedGame = null;
                        if ( which > 0 ) {
                            selectedGame = items.get( which );
                        }
                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            } else if ( rowType == RowType.CATEGORY ) {
                // Entry 0 is the not-specified text, and each tag string follows in list order;
                // the chosen string itself becomes selectedTag.
                final ArrayList<String> items = new ArrayList<>();
                items.add( AppContext.getString( R.string.not_specified ) );

                int selected = 0;
                if ( this.tags != null ) {
                    int count = 1;
                    for (TagItem t : this.tags) {
                        items.add(t.getTag());
                        // Tags are matched by string equality; a null selectedTag matches nothing,
                        // so entry 0 stays checked.
                        if (t.getTag().equals( this.selectedTag)) {
                            selected = count;
                        }
                        ++count;
                    }
                }

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.category,
                        items,
                        selected,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        selectedTag = null;
                        if ( which > 0 ) {
                            selectedTag = items.get( which );
                        }
                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            } else if ( rowType == RowType.STREAMER ) {
                // Entry 0 is the not-specified text and each user's nickname follows, so dialog
                // index i stands for users index i - 1.
                final ArrayList<String> items = new ArrayList<>();
                items.add( AppContext.getString( R.string.not_specified ) );
                int selected = 0;
                if ( this.users != null ) {
                    int count = 1;
                    for (UserV5Item u : this.users) {
                        items.add(u.getNickname());
                        // The checked entry is the last user whose getRecxuserId equals the
                        // selected one by ==.
                        if ( this.selectedUser != null && this.selectedUser.getRecxuserId() == u.getRecxuserId()) {
                            selected = count;
                        }
                        ++ count;
                    }
                }

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.streamer,
                        items,
                        selected,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        selectedUser = null;
                        if ( which > 0 ) {
                            // Minus 1 skips the placeholder entry. The user is read from the users
                            // field when the choice is made, not from a copy taken when the dialog
                            // opened.
                            selectedUser = users.get( which - 1 );
                        }
                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            } else if ( rowType == RowType.PUBLIC_TYPE ) {

                // Indices 0 to 2 match the PublicFilter ordinals. The dialog reuses the
                // R.string.type title of the upload dialog.
                final ArrayList<String> items = new ArrayList<>();
                items.add( AppContext.getString( R.string.not_specified ) );
                items.add( AppContext.getString( R.string.public_text ) );
                items.add( AppContext.getString( R.string.private_content ) );

                DialogUtils2.showSingleChoiceDialog(
                        getActivity(),
                        R.string.type,
                        items,
                        publicFilter.ordinal(),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        publicFilter = PublicFilter.values()[ which ];
                        dialog.dismiss();
                        filterChanged = true;
                        rebuildMovieFilter();
                        refreshRows();
                    }
                });
            }
        }
    }

    @Override
    public final void refreshRows() {
        super.refreshRows();
        adapter.items.clear();

        this.dateValue.title = getFilterDateString();

        this.startDateValue.title = AppContext.getString( R.string.start_date );
        this.startDateValue.value = formatDate(startDate);
        // Start and end dates use the press color when the range was picked by hand (CUSTOM) and
        // font_third when it came from a preset or the default.
        this.startDateValue.valueColor = AppContext.getColor(dateFilter == DateFilter.CUSTOM ? R.color.press : R.color.font_third);

        this.endDateValue.title = AppContext.getString( R.string.end_date );
        this.endDateValue.value = formatDate(endDate);
        this.endDateValue.valueColor = AppContext.getColor(dateFilter == DateFilter.CUSTOM ? R.color.press : R.color.font_third);

        this.uploadValue.title = getUploadFilterTypeString();
        this.sortValue.title = getFilterSortString();

        this.gameValue.title = selectedGame == null ? AppContext.getString( R.string.not_specified ) : selectedGame.getTitle();
        this.categoryValue.title = selectedTag == null ? AppContext.getString( R.string.not_specified ) : selectedTag;
        this.streamerValue.title = selectedUser == null ? AppContext.getString( R.string.not_specified ) : selectedUser.getNickname();
        this.publicValue.title = getPublicFilterTypeString();

        if (this.games != null) {
            adapter.addItem(gameRow);
            adapter.addItem(gameValue);
            adapter.addItem(divider);
        }

        if (this.tags != null) {
            adapter.addItem(categoryRow);
            adapter.addItem(categoryValue);
            adapter.addItem(divider);
        }

        if (this.users != null) {
            adapter.addItem(streamerRow);
            adapter.addItem(streamerValue);
            adapter.addItem(divider);
        }

        adapter.addItem(addDateRow);
        adapter.addItem(dateValue);
        adapter.addItem(divider);

        adapter.addItem(startDateValue);
        adapter.addItem(endDateValue);
        adapter.addItem(divider);

        // The same typeRow header object comes before both the upload and the public section, so
        // with both enabled the list shows two identical type headers.
        if ( this.enabledUploadType ) {
            adapter.addItem(typeRow);
            adapter.addItem(uploadValue);
            adapter.addItem(divider);
        }

        if ( this.enabledPublicType ) {
            adapter.addItem(typeRow);
            adapter.addItem(publicValue);
            adapter.addItem(divider);
        }

        adapter.addItem(sortRow);
        adapter.addItem(sortValue);
        adapter.addItem(divider);

        // A full refresh with no item-level change events, which matches the fixed-size
        // RecyclerView set up in the constructor.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        final int viewType = ViewType.copyValues()[type];
        if (viewType == ViewType.ROW_ITEM) {
            ValueRowViewHolder holder = new ValueRowViewHolder(viewGroup);
            holder.itemView.setOnClickListener( this );
            return holder;
        } else if (viewType == ViewType.ROW_PICKER) {
            return new PickerRowViewHolder(viewGroup);
        } else if (viewType == ViewType.ROW_DIVIDER) {
            return new DividerViewHolder(viewGroup);
        }

        return null;
    }

    @Override
    public final boolean onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        final RecyclerItem item = adapter.items.get(i);
        final int viewType = ViewType.copyValues()[item.viewType];
        if (viewType == ViewType.ROW_ITEM) {
            final ValueRowViewHolder.ValueRow valueRow = (ValueRowViewHolder.ValueRow)item;
            ValueRowViewHolder holder = (ValueRowViewHolder)recyclerViewHolder;
            holder.itemView.setTag( R.id.tag_item, valueRow );
            holder.titleView.setText(valueRow.title);
            holder.valueView.setText( valueRow.value );
            holder.valueView.setTextColor( valueRow.valueColor );

        } else if (viewType == ViewType.ROW_PICKER) {
            final PickerRowViewHolder.PickerRow pickerRow = (PickerRowViewHolder.PickerRow)item;
            ((PickerRowViewHolder)recyclerViewHolder).bind( pickerRow );

        } else if (viewType == ViewType.ROW_DIVIDER) {
            final DividerViewHolder.DividerRow dividerRow = (DividerViewHolder.DividerRow)item;
            ((DividerViewHolder)recyclerViewHolder).bind( dividerRow );
        }

        return true;
    }

    /**
     * Gives the label for the date value row. CUSTOM has its own label even though the date dialog
     * never lists it.
     */
    private String getFilterDateString() {
        switch (dateFilter) {
            case NONE:                  return AppContext.getString( R.string.not_specified );
            case THIS_MONTH:            return AppContext.getString( R.string.this_month );
            case LAST_MONTH:            return AppContext.getString( R.string.last_month );
            case MORE_THAN_3_MONTH_AGO: return AppContext.getString( R.string.more_than_3_months_ago );
            case MORE_THAN_6_MONTH_AGO: return AppContext.getString( R.string.more_than_6_months_ago );
            case MORE_THAN_1_YEARS_AGO: return AppContext.getString( R.string.more_than_year_ago );
            case CUSTOM:                return AppContext.getString( R.string.custom_date );
            default:
                break;
        }
        return AppContext.getString( R.string.not_specified );
    }

    /**
     * Gives the label for the upload value row, using the same strings as the upload dialog.
     */
    private String getUploadFilterTypeString() {
        switch (uploadFilter) {
            case NONE:       return AppContext.getString( R.string.not_specified );
            case PAST_LIVE: return AppContext.getString( R.string.past_live );
            case VIDEOS:     return AppContext.getString( R.string.movie );
            default:
                break;
        }
        return AppContext.getString( R.string.not_specified );
    }

    /**
     * Gives the label for the public value row, using the same strings as the public dialog.
     */
    private String getPublicFilterTypeString() {
        switch (publicFilter) {
            case NONE:    return AppContext.getString( R.string.not_specified );
            case PUBLIC:  return AppContext.getString( R.string.public_text );
            case PRIVATE: return AppContext.getString( R.string.private_content );
            default:
                break;
        }
        return AppContext.getString( R.string.not_specified );
    }

    /**
     * CREATED_* share the labels of DATE_*, so the user sees the same text whichever date column
     * is used.
     */
    private String getFilterSortString() {
        switch (sortOrder) {
            case DATE_DESC:    return AppContext.getString( R.string.order_by_date_desc );
            case DATE_ASC:     return AppContext.getString( R.string.order_by_date_asc );
            case CREATED_DESC: return AppContext.getString( R.string.order_by_date_desc );
            case CREATED_ASC:  return AppContext.getString( R.string.order_by_date_asc );
            case VIEWERS:      return AppContext.getString( R.string.order_by_viewers );
        }
        return AppContext.getString( R.string.order_by_date_desc );
    }

    /**
     * Builds a new formatter on each call in the default locale and time zone; for example, the
     * default start prints as 2015/01/01.
     */
    private static String formatDate(Calendar calendar) {
        final SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        return sdf.format(calendar.getTime());
    }

    /**
     * Returns the live object that rebuildMovieFilter changes in place. restoreFilter replaces it
     * with a new instance, and a reference taken before that no longer sees later changes.
     */
    public final MovieFilter getMovieFilter() {
        return this.movieFilter;
    }

    /**
     * Turns the view state into what Filter stores: enum ordinals and Calendar millis. update then
     * recomputes every derived search and display field.
     */
    private void rebuildMovieFilter() {
        final int d = dateFilter.ordinal();
        final int u = uploadFilter.ordinal();
        final int s = sortOrder.ordinal();

        long sDate = startDate.getTimeInMillis();
        long eDate = endDate.getTimeInMillis();

        movieFilter.update(
                d, u, s,
                sDate, eDate,
                this.selectedGame,
                this.selectedTag,
                this.selectedUser,
                this.publicFilter.ordinal()
        );
    }

    /**
     * A null filter is ignored. Otherwise the saved ints are decoded through values()[int], which
     * throws for out-of-range values, and the dates are copied into the existing Calendars. The
     * rows are not refreshed here; the next showFilter or refreshRows shows the restored state.
     */
    public final void restoreFilter(Filter filter) {
        if ( filter != null ) {
            this.dateFilter   = DateFilter.values()[filter.dateType];
            this.uploadFilter = UploadFilter.values()[filter.uploadType];
            this.sortOrder    = SortOrder.values()[filter.sortOrder];

            this.startDate.setTimeInMillis(filter.startTime);
            this.endDate.setTimeInMillis(filter.endTime);

            this.selectedGame = filter.game;
            this.selectedTag  = filter.tag;
            this.selectedUser = filter.user;
            this.publicFilter = PublicFilter.values()[filter.publicType];

            // A new MovieFilter is made instead of updating the old one, so a reference from an
            // earlier getMovieFilter keeps its old values.
            this.movieFilter = new MovieFilter();
            rebuildMovieFilter();
        }
    }

    /**
     * Date-only format for the value rows and MovieFilter's display text; the ISO format below
     * feeds the search fields.
     */
    private final static String FORMAT_DATE = "yyyy/MM/dd";
    private final static String FORMAT_DATE_ISO = "yyyy-MM-dd'T'HH:mm:ssZZ";
}
