package org.vaadin.radiotree;

import com.vaadin.Application;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

/**
 * A demonstration of building a tree-like query user interface. The data is
 * created into a data tree, and each selected answer opens the next question
 * below it in the UI.
 * 
 */
public class QuestionTreeApplication extends Application
        implements QuestionTreeNode.SelectionChangeListener {
    private static final long serialVersionUID = -4515068067930553102L;
    Label finalanswer;

    @Override
    public void init() {
        setTheme("questiontree");

        Window mainWindow = new Window("What Kind of Reindeer Are You?");
        setMainWindow(mainWindow);

        // The top layout is a VerticalLayout
        VerticalLayout rootLayout = new VerticalLayout();
        mainWindow.setContent(rootLayout);
        rootLayout.setSizeFull();

        // App title
        Label label = new Label("What Kind of Reindeer Are You?");
        label.addStyleName("apptitle");
        rootLayout.addComponent(label);

        // The query view layout is a HorizontalLayout
        HorizontalLayout horlayout = new HorizontalLayout();
        rootLayout.addComponent(horlayout);
        // The query area takes all height left under the title. The root's setSizeFull above gives
        // it a height to divide.
        rootLayout.setExpandRatio(horlayout, 1.0f);
        horlayout.setSizeFull();

        // The query view is a vertical layout
        VerticalLayout queryView = new VerticalLayout();
        queryView.addStyleName("queryview");
        queryView.setSizeFull();
        queryView.setMargin(true);
        horlayout.addComponent(queryView);

        // Build the data
        QuestionTreeNode root = buildData();
        queryView.addComponent(root);

        // The answerview is a vertical layout
        VerticalLayout answerView = new VerticalLayout();
        answerView.addStyleName("answerview");
        answerView.setSizeFull();
        horlayout.addComponent(answerView);

        // Final answer is a Label in the answer view
        VerticalLayout answerBox = new VerticalLayout();
        // An undefined size lets the box shrink to its content, so MIDDLE_CENTER can centre it
        // inside the full-size answer view.
        answerBox.setSizeUndefined();
        answerView.addComponent(answerBox);
        answerView.setComponentAlignment(answerBox, Alignment.MIDDLE_CENTER);

        Label hello = new Label("Hello!");
        hello.addStyleName("hello");
        answerBox.addComponent(hello);

        // Shown until the first selection replaces it through answerEvent.
        finalanswer = new Label("My name is Peura!");
        finalanswer.addStyleName("finalanswer");
        answerBox.addComponent(finalanswer);
    }

    /**
     * Build a data tree that exhibits several levels of depth.
     * 
     * @return The root node of the data tree.
     */
    QuestionTreeNode buildData() {
        // Level 0
        QuestionTreeNode reindeer = new QuestionTreeNode(this, "Poro",
                "I live in ...");

        // The forest: Metsäpeura
        QuestionTreeNode metsapeura = new QuestionTreeNode("The Forest",
                "Metsäpeura", null);
        // Only the root gets the listener directly. addAnswer copies the parent's listener into
        // the child when it is called, so a node must be attached to its parent before its own
        // answers are added. Otherwise those answers report nothing.
        reindeer.addAnswer(metsapeura);

        // +The mountains
        QuestionTreeNode tunturipeura = new QuestionTreeNode("The Mountains",
                null, "I am...");
        // Attached here, before its own answers below, so they inherit the listener.
        reindeer.addAnswer(tunturipeura);

        // ++Wild, semi-domesticated or domesticated
        QuestionTreeNode tunturipeura_wild = new QuestionTreeNode("Wild",
                "Tunturipeura", null);
        tunturipeura.addAnswer(tunturipeura_wild);

        // A node can both name a result and ask a further question. Selecting this reports "Poro"
        // and opens the gender question.
        QuestionTreeNode poro = new QuestionTreeNode("Semi-domesticated",
                "Poro", "My gender is...");
        tunturipeura.addAnswer(poro);

        QuestionTreeNode kesukka = new QuestionTreeNode("Domesticated",
                "Kesukka", null);
        tunturipeura.addAnswer(kesukka);

        // +++Semi-domesticated: Herd
        QuestionTreeNode hirvas = new QuestionTreeNode("Male", null,
                "I am...");
        // "Male" and "Female" have no name, so selecting either reports null until an age is
        // chosen.
        poro.addAnswer(hirvas);
        QuestionTreeNode hirvas0 = new QuestionTreeNode("less than one year old", "Vasa",
                null);
        hirvas.addAnswer(hirvas0);
        QuestionTreeNode hirvas1 = new QuestionTreeNode("1 year old", "Urakka",
                null);
        hirvas.addAnswer(hirvas1);
        QuestionTreeNode hirvas2 = new QuestionTreeNode("2 years old", "Vuorso",
                null);
        hirvas.addAnswer(hirvas2);
        QuestionTreeNode hirvas3 = new QuestionTreeNode("3 to 5 years", "Hirvas",
                null);
        hirvas.addAnswer(hirvas3);
        QuestionTreeNode hirvas6 = new QuestionTreeNode("6 years", "Maanakkas",
                null);
        hirvas.addAnswer(hirvas6);
        QuestionTreeNode hirvasx = new QuestionTreeNode("older than 6 years", "Nimiloppu",
                null);
        hirvas.addAnswer(hirvasx);

        QuestionTreeNode vaadin = new QuestionTreeNode("Female", null,
                "I am...");
        poro.addAnswer(vaadin);
        QuestionTreeNode vaadin0 = new QuestionTreeNode("less than one year old", "Vasa",
                null);
        vaadin.addAnswer(vaadin0);
        QuestionTreeNode vaadin1 = new QuestionTreeNode("1 year old", "Vuonelo",
                null);
        vaadin.addAnswer(vaadin1);
        QuestionTreeNode vaadin2 = new QuestionTreeNode("2 years old", "Vaadin",
                null);
        vaadin.addAnswer(vaadin2);
        QuestionTreeNode vaadin3 = new QuestionTreeNode("3 to 5 years", "Vaadin",
                null);
        vaadin.addAnswer(vaadin3);
        QuestionTreeNode vaadinx = new QuestionTreeNode("older than 6 years", "Nimiloppu",
                null);
        vaadin.addAnswer(vaadinx);

        return reindeer;
    }

    /**
     * Event handler listens to selection changes and displays them in a Label
     * in the answer view.
     * 
     */
    public void answerEvent(String answer) {
        // Nodes with a null name, such as "The Mountains" or "Male", lead on to another question
        // instead of naming a result.
        if (answer != null)
            finalanswer.setValue("My name is... " + answer);
        else
            finalanswer.setValue("Who am I?");
    }
}
