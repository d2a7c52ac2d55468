package org.vaadin.radiotree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.Component;
import com.vaadin.ui.Label;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the question tree that init() puts into the main window, choosing answers as the browser
 * does, by setting the value of a node's option group.
 * 
 */
public class QuestionTreeApplicationTest {
    QuestionTreeApplication app;
    QuestionTreeNode root;
    Label finalanswer;

    @Before
    public void setUp() {
        app = new QuestionTreeApplication();
        app.init();
        // root layout > query view layout > query view, answer view > answer box
        Component horlayout = child(app.getMainWindow().getContent(), 1);
        root = (QuestionTreeNode) child(child(horlayout, 0), 0);
        finalanswer = (Label) child(child(child(horlayout, 1), 0), 1);
    }

    @Test
    public void opening() {
        assertEquals("What Kind of Reindeer Are You?", app.getMainWindow().getCaption());
        assertEquals("questiontree", app.getTheme());
        assertEquals("I live in ...", root.answeroptions.getCaption());
        assertEquals("[The Forest, The Mountains]", root.answeroptions.getItemIds().toString());
        assertEquals("My name is Peura!", finalanswer.getValue());
    }

    @Test
    public void answeringOpensOneSubQuestion() {
        QuestionTreeNode mountains = choose(root, "The Mountains");
        assertSame(mountains, root.getComponent(1));
        assertEquals("I am...", mountains.answeroptions.getCaption());
        assertEquals("[Wild, Semi-domesticated, Domesticated]",
                mountains.answeroptions.getItemIds().toString());
        QuestionTreeNode wild = choose(mountains, "Wild");

        QuestionTreeNode forest = choose(root, "The Forest");
        // The option group and the one open sub-question
        assertEquals(2, root.getComponentCount());
        assertSame(forest, root.getComponent(1));

        // Choosing the mountains again shows the same node, with its earlier answer open below.
        choose(root, "The Mountains");
        assertEquals(2, root.getComponentCount());
        assertSame(wild, mountains.getComponent(1));
    }

    @Test
    public void chosenAnswerShowsName() {
        QuestionTreeNode mountains = choose(root, "The Mountains");
        assertEquals("Who am I?", finalanswer.getValue());
        QuestionTreeNode poro = choose(mountains, "Semi-domesticated");
        assertEquals("My name is... Poro", finalanswer.getValue());
        QuestionTreeNode male = choose(poro, "Male");
        assertEquals("Who am I?", finalanswer.getValue());
        // The deepest answers report too, so the listener reached every level.
        choose(male, "2 years old");
        assertEquals("My name is... Vuorso", finalanswer.getValue());
    }

    static Component child(Component parent, int index) {
        return ((AbstractOrderedLayout) parent).getComponent(index);
    }

    static QuestionTreeNode choose(QuestionTreeNode node, String caption) {
        for (Object item : node.answeroptions.getItemIds())
            if (caption.equals(item.toString())) {
                node.answeroptions.setValue(item);
                return (QuestionTreeNode) item;
            }
        throw new AssertionError("no answer " + caption);
    }
}
