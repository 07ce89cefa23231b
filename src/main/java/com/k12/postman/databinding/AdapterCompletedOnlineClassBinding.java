/*
 * Binds the completed-online-class card's twelve text views and three buttons to typed fields.
 * Either inflate overload builds the card and passes it to bind, or callers pass an existing view
 * to bind directly. bind first takes the root itself as the class card, then looks up fifteen
 * children by ID in a fixed order. Only when every lookup succeeds does it call the private
 * constructor, so all sixteen public fields are non-null. The first missing child ends the chain
 * with a NullPointerException naming its resource.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class AdapterCompletedOnlineClassBinding implements ViewBinding {

    /**
     * Same CardView object as cardViewOnlineClass; bind fills both from its argument.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardViewOnlineClass;

    @NonNull
    public final TextView descriptionHeader;
    @NonNull
    public final TextView descriptionOnlineClass;
    @NonNull
    public final TextView descriptionShowMore;

    @NonNull
    public final TextView endTimeData;
    @NonNull
    public final TextView endTimeName;
    /**
     * The three MaterialButtons go through the same null checks as the text views, so a layout
     * lacking any of them cannot be bound.
     */
    @NonNull
    public final MaterialButton homeworkButton;
    @NonNull
    public final MaterialButton launchQuizButton;
    @NonNull
    public final MaterialButton resourcesButton;

    @NonNull
    public final TextView startTimeData;
    @NonNull
    public final TextView startTimeName;
    @NonNull
    public final TextView subjectHeader;
    @NonNull
    public final TextView subjectNameOnlineClass;
    @NonNull
    public final TextView titleClassForParents;

    @NonNull
    public final TextView titleData;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the sixteen child references in the order bind supplies them. Positions matter because
     * many neighbours share the TextView type, so swapped arguments would still compile but wire
     * the wrong views to fields.
     */
    private AdapterCompletedOnlineClassBinding(@NonNull CardView rootView,
                                               @NonNull CardView cardViewOnlineClass,
                                               @NonNull TextView descriptionHeader,
                                               @NonNull TextView descriptionOnlineClass,
                                               @NonNull TextView descriptionShowMore,
                                               @NonNull TextView endTimeData,
                                               @NonNull TextView endTimeName,
                                               @NonNull MaterialButton homeworkButton,
                                               @NonNull MaterialButton launchQuizButton,
                                               @NonNull MaterialButton resourcesButton,
                                               @NonNull TextView startTimeData,
                                               @NonNull TextView startTimeName,
                                               @NonNull TextView subjectHeader,
                                               @NonNull TextView subjectNameOnlineClass,
                                               @NonNull TextView titleClassForParents,
                                               @NonNull TextView titleData,
                                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardViewOnlineClass = cardViewOnlineClass;
        this.descriptionHeader = descriptionHeader;
        this.descriptionOnlineClass = descriptionOnlineClass;
        this.descriptionShowMore = descriptionShowMore;
        this.endTimeData = endTimeData;
        this.endTimeName = endTimeName;
        this.homeworkButton = homeworkButton;
        this.launchQuizButton = launchQuizButton;
        this.resourcesButton = resourcesButton;
        this.startTimeData = startTimeData;
        this.startTimeName = startTimeName;
        this.subjectHeader = subjectHeader;
        this.subjectNameOnlineClass = subjectNameOnlineClass;
        this.titleClassForParents = titleClassForParents;
        this.titleData = titleData;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCompletedOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card gets no container layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCompletedOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot false keeps the card as the return value for bind. parent must be non-null
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.adapter_completed_online_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCompletedOnlineClassBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails at once with
        // ClassCastException instead of the missing-view NullPointerException below.
        CardView cardViewOnlineClass = (CardView) rootView;
        // id always holds the ID of the lookup in progress. If, say, resources_button is absent,
        // the seven lookups before it have succeeded, the remaining seven are skipped, and the
        // exception names resources_button.
        int id = R.id.description_header;
        TextView descriptionHeader = rootView.findViewById(id);
        if (descriptionHeader != null) {
            id = R.id.description_online_class;
            TextView descriptionOnlineClass = rootView.findViewById(id);
            if (descriptionOnlineClass != null) {
                id = R.id.description_show_more;
                TextView descriptionShowMore = rootView.findViewById(id);
                if (descriptionShowMore != null) {
                    id = R.id.end_time_data;
                    TextView endTimeData = rootView.findViewById(id);
                    if (endTimeData != null) {
                        id = R.id.end_time_name;
                        TextView endTimeName = rootView.findViewById(id);
                        if (endTimeName != null) {
                            id = R.id.homework_button;
                            // Assigning the lookup to MaterialButton casts it. The view under
                            // homework_button must therefore be a MaterialButton, or this line
                            // throws ClassCastException rather than the missing-view error.
                            MaterialButton homeworkButton = rootView.findViewById(id);
                            if (homeworkButton != null) {
                                id = R.id.launch_quiz_button;
                                MaterialButton launchQuizButton = rootView.findViewById(id);
                                if (launchQuizButton != null) {
                                    id = R.id.resources_button;
                                    MaterialButton resourcesButton = rootView.findViewById(id);
                                    if (resourcesButton != null) {
                                        id = R.id.start_time_data;
                                        TextView startTimeData = rootView.findViewById(id);
                                        if (startTimeData != null) {
                                            id = R.id.start_time_name;
                                            TextView startTimeName = rootView.findViewById(id);
                                            if (startTimeName != null) {
                                                id = R.id.subject_header;
                                                TextView subjectHeader = rootView.findViewById(id);
                                                if (subjectHeader != null) {
                                                    id = R.id.subject_name_online_class;
                                                    TextView subjectNameOnlineClass = rootView.findViewById(id);
                                                    if (subjectNameOnlineClass != null) {
                                                        id = R.id.title_class_for_parents;
                                                        TextView titleClassForParents = rootView.findViewById(id);
                                                        if (titleClassForParents != null) {
                                                            id = R.id.title_data;
                                                            TextView titleData = rootView.findViewById(id);
                                                            if (titleData != null) {
                                                                id = R.id.title_text;
                                                                TextView titleText = rootView.findViewById(id);
                                                                if (titleText != null) {
                                                                    // The root is cast again for the private field; it
                                                                    // is the same object as cardViewOnlineClass from the
                                                                    // first step.
                                                                    return new AdapterCompletedOnlineClassBinding((CardView) rootView,
                                                                            cardViewOnlineClass, descriptionHeader,
                                                                            descriptionOnlineClass, descriptionShowMore,
                                                                            endTimeData, endTimeName, homeworkButton,
                                                                            launchQuizButton, resourcesButton,
                                                                            startTimeData, startTimeName, subjectHeader,
                                                                            subjectNameOnlineClass, titleClassForParents,
                                                                            titleData, titleText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever null check failed first. getResourceName turns the integer in id
        // into the resource's readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
