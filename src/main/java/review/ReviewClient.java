/*
 * Gathers, at construction from a Context, what an in-app review request needs: the package name,
 * a Play review manager made by ReviewManagerFactory, and a new ReviewServiceConnector.
 * ServiceTask of kind 2 reads the manager from here.
 */
package review;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import logging.ReviewLogger;
import reviewservice.ReviewServiceConnector;

/**
 * The app's in-app review client: the Play review manager and its service connector.
 */
public final class ReviewClient {
    /**
     * One logger shared by every instance, tagged "ReviewService".
     */
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");

    public final String packageName;
    public final ReviewManager manager;
    public final ReviewServiceConnector connector;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.manager = ReviewManagerFactory.create(context);
        this.connector = new ReviewServiceConnector();
    }
}
