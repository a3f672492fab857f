package com.belvavan.shipper.shipper.entity;

/**
 * One FAQ entry: a question and its answer, built in code by UsualProblemDetailActivity.
 */
public class UsualProblemEntity {

    private String problem;
    private String answer;

    public UsualProblemEntity(String problem, String answer) {
        this.problem = problem;
        this.answer = answer;
    }

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
