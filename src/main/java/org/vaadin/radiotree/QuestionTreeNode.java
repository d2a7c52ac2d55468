package org.vaadin.radiotree;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.OptionGroup;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A node in a question tree. Each node is also the query component representing
 * that in the tree.
 * 
 */
class QuestionTreeNode extends VerticalLayout
        implements Property.ValueChangeListener {
    private static final long serialVersionUID = -8476117467117181906L;
    String answer; // Option text shown in the parent's question
    String namevalue; // Name reported to the listener when selected
    String nextquestion; // Caption of the following question, null in leafs
    OptionGroup answeroptions; // Possible answers
    ArrayList<QuestionTreeNode> answers;
    SelectionChangeListener listener;

    /**
     * Listener interface for reacting to answers.
     * 
     */
    public interface SelectionChangeListener {
        public void answerEvent(String answer);
    }

    /**
     * Create a root node.
     */
    public QuestionTreeNode(SelectionChangeListener listener,
            String name, String nextquestion) {
        // The option text stays null. The root is never offered as an option, so it needs no
        // option text.
        this.listener = listener;
        this.namevalue = name;
        this.nextquestion = nextquestion;
        answers = new ArrayList<QuestionTreeNode>();
        // Leaf nodes pass a null nextquestion, so their group has no caption and no items.
        answeroptions = new OptionGroup(nextquestion);
        answeroptions.addListener(this);
        answeroptions.setImmediate(true); // Select uses immediate mode
        addComponent(answeroptions);
    }

    /**
     * Create a node in the query tree.
     */
    public QuestionTreeNode(String answer, String name, String nextquestion) {
        this.answer = answer;
        this.namevalue = name;
        this.nextquestion = nextquestion;
        answers = new ArrayList<QuestionTreeNode>();
        answeroptions = new OptionGroup(nextquestion);
        answeroptions.addListener(this);
        answeroptions.setImmediate(true); // Select uses immediate mode
        addComponent(answeroptions);
    }

    public void setAnswerListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Add a potential answer and the next step.
     * 
     * @param qanswer
     */
    public void addAnswer(QuestionTreeNode qanswer) {
        // The listener is copied now, not looked up later. A child added before this node received
        // its listener keeps null.
        qanswer.setAnswerListener(listener);
        answers.add(qanswer);
        answeroptions.addItem(qanswer);
    }

    public void valueChange(Property.ValueChangeEvent event) {
        // Remove the previous selection
        QuestionTreeNode oldNextQuestion = null;
        // The children are the option group plus at most one open sub-question, because each
        // change removes the old one before adding the new. The loop keeps the last match.
        for (final Iterator i = getComponentIterator(); i.hasNext();) {
            final Component child = (Component) i.next();
            if (child instanceof QuestionTreeNode)
                oldNextQuestion = (QuestionTreeNode) child;
        }
        if (oldNextQuestion != null)
            removeComponent(oldNextQuestion);

        // Set the new selection
        QuestionTreeNode answer = (QuestionTreeNode) event.getProperty()
                .getValue();
        // Shows the chosen node's own question below this one. A reselected node is the same
        // object, so its earlier selections remain.
        addComponent(answer);

        // Fire selection change event
        if (listener != null)
            listener.answerEvent(answer.namevalue);
    }

    /**
     * OptionGroup shows the item's toString as the option caption, so this is the node's text in
     * its parent's question.
     */
    @Override
    public String toString() {
        return answer;
    }
}
