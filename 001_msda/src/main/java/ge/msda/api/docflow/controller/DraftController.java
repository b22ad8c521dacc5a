/*
 * Maps the api/draft path and has Spring inject an AnswerFilter; the class declares no request
 * handlers of its own.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.AnswerFilter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/draft")
public class DraftController extends BaseController{

    @Autowired
    private AnswerFilter answerFilter;
}
